package cn.gundam.sdk.shell.exception;

/** Stand-in for the UC game SDK's exception: no activity was given. */
public class AliLackActivityException extends Exception {
    public AliLackActivityException() {
        super("no activity was given");
    }
}
