package cn.gundam.sdk.shell.exception;

/** Stand-in for the UC game SDK's exception: the SDK was not initialised. */
public class AliNotInitException extends Exception {
    public AliNotInitException() {
        super("the SDK was not initialised");
    }
}
