package com.module.max_configs.utils;

import android.app.Activity;
import android.app.Dialog;

/** The plain white full-screen dialog shown while an ad opens. */
public class WhiteResumeDialog extends Dialog {
    public WhiteResumeDialog(Activity activity) {
        super(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }
}
