/*
 * Builds a signed request query string from an id based on the stored ADID preference, today's
 * compact date, and a lowercase MD5 hex digest of both joined with main._versiontag.
 * _buildrequestquery drives the flow by calling _getdatestamp and then _md5signed on the id
 * followed by the date. Every method is static and reads main._preferences, which must be loaded
 * first.
 */
package com.welrolia.b4a.qehkfb10;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class codepass {
    private static codepass mostCurrent = new codepass();
    public Common __c = null;
    public main _main = null;
    public starter _starter = null;
    public actmain _actmain = null;
    public act001 _act001 = null;
    public act002 _act002 = null;
    public act004 _act004 = null;
    public act003 _act003 = null;
    public mbd001 _mbd001 = null;
    public sa01 _sa01 = null;
    public sa04 _sa04 = null;
    public sa05 _sa05 = null;
    public sb01 _sb01 = null;
    public httputils2service _httputils2service = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _buildrequestquery(BA ba) throws Exception {
        // A missing ADID falls back to an empty string, so the id is just "99" and still
        // non-blank, which means a digest is always computed.
        String str = "99" + main._preferences.GetString2("ADID", "");
        String dateStamp = _getdatestamp(ba);
        String str2 = str + dateStamp;
        return "id=" + str + "&ddd=" + dateStamp + "&kkk=" + _md5signed(ba, str2);
    }

    public static String _md5signed(BA ba, String str) throws Exception {
        String str2 = "MD5: ";
        String str3 = "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx12";
        if (str.trim().length() > 0) {
            String str4 = (("" + str.trim()) + main._versiontag).toString();
            CipherWrapper.MessageDigestWrapper messageDigestWrapper = new CipherWrapper.MessageDigestWrapper();
            String HexFromBytes = new ByteConverter().HexFromBytes(messageDigestWrapper.GetMessageDigest(str4.getBytes("UTF8"), "MD5"));
            str3 = HexFromBytes.toLowerCase();
            Common.LogImpl("121102611", str2 + str4 + "->" + HexFromBytes.toLowerCase(), 0);
        }
        // An MD5 digest is 16 bytes, so its hex form is exactly 32 characters and the substring
        // keeps it whole; only blank input returns the preset value.
        return str3.substring(0, 32);
    }

    public static String _getdatestamp(BA ba) throws Exception {
        DateTime.setDateFormat("yyyy-MM-dd");
        DateTime.setTimeFormat("HH:mm:ss");
        DateTime.Date(DateTime.getNow());
        DateTime.Time(DateTime.getNow());
        // DateTime formats are process-wide, so this yyyyMMdd pattern stays in effect for later
        // DateTime.Date calls; the result is eight digits: year, month, then day.
        DateTime.setDateFormat("yyyyMMdd");
        return "" + DateTime.Date(DateTime.getNow());
    }
}
