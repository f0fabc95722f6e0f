// Stand-in for com.sch.share's Constants (multi-picture WeChat share, not served): whether a share is under way.
package com.sch.share.constant;

public class Constants {
    public static boolean isShareing;
}
