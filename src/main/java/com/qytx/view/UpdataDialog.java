/*
 * Shows the update prompt. onCreate inflates the layout by name, sets the text and routes both
 * buttons through this dialog's onClick to the caller's listener, which tells them apart by the
 * view it receives. The dialog never dismisses itself; closing it is left to the listener.
 */
package com.qytx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qytx.config.AppConfig;

/**
 * The update dialog (layout qyupdatedialog): the server's text, a download button (button_updata)
 * and a second one (next_button_updata). Both buttons go to the listener. A forced update is not
 * closed by a touch outside it.
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {
    private final String text;
    /**
     * When true, touches outside do not cancel the dialog; this flag changes nothing else, such as
     * the back key.
     */
    private final boolean forced;
    private final UpdataListener listener;

    public interface UpdataListener {
        void onClick(View v);
    }

    public UpdataDialog(Context context, int theme, String text, boolean forced, UpdataListener listener) {
        super(context, theme);
        this.text = text;
        this.forced = forced;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        setContentView(AppConfig.resourceId(context, "qyupdatedialog", "layout"));
        setCanceledOnTouchOutside(!forced);
        ((TextView) findViewById(AppConfig.resourceId(context, "update_text", "id"))).setText(text);
        findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(this);
        findViewById(AppConfig.resourceId(context, "next_button_updata", "id")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
