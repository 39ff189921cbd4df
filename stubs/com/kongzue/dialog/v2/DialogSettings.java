// Stand-in for the Kongzue dialog library v2 (com.kongzue.dialog.v2, not served by any registry):
// the global look settings the app sets. The stand-in's dialogs are plain system dialogs, so these
// values are kept but change nothing.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}
