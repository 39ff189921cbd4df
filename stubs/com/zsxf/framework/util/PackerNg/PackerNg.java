// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the channel reader. The
// channel marker is the comment of the installed package's zip file; "" when there is none.
package com.zsxf.framework.util.PackerNg;

import android.content.Context;

import java.util.zip.ZipFile;

public class PackerNg {
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null ? "" : comment.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
