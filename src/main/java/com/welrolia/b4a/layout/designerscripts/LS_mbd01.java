package com.welrolia.b4a.layout.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mbd01 {

	/**
	 * Places the action bar, then pnlmain below it. Inside pnlmain, acedmsg1 and acfbsend1 share
	 * the top row and wvmain sits under them. Later lines read values set by earlier ones, so the
	 * order must stay.
	 */
	public static void LS_general(final BA ba, final View activity, final LayoutValues parentValues, final Map additionalValues, final Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height, final float scale) throws Exception {
		// scaleAll is not called here, so only what is set below changes. Screen size above 6.5 is
		// checked first and gives 64dip in either orientation; otherwise portrait gives 56dip and
		// landscape 48dip. Example, portrait, scale 2, 1080x1920, bar top 0: bar 112, pnlmain
		// 1808, button left 888, message width 882, wvmain 1808 - 132 - 100 = 1576, leaving 50dip
		// below.
		LayoutBuilder.setScaleRate(0.3);


//BA.debugLine="acactionbar1.D = 100%x"[mbd01/General script]
views.get("acactionbar1").vw.setWidth((int)((width*1.0)));
//BA.debugLine="pnlmain.D = acactionbar1.D"[mbd01/General script]
views.get("pnlmain").vw.setWidth((int)((width*1.0)));
//BA.debugLine="If GetDeviceLayoutValues.ApproximateScreenSize > 6.5 Then"[mbd01/General script]
if (LayoutBuilder.getScreenSize() > 6.5) { 
//BA.debugLine="acactionbar1.H = 64dip"[mbd01/General script]
views.get("acactionbar1").vw.setHeight((int)(scale*(64d)));
//BA.debugLine="Else If GetDeviceLayoutValues.Portrait = True Then"[mbd01/General script]
} else if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) { 
//BA.debugLine="acactionbar1.H = 56dip"[mbd01/General script]
views.get("acactionbar1").vw.setHeight((int)(scale*(56d)));
}else {
//BA.debugLine="acactionbar1.H = 48dip"[mbd01/General script]
views.get("acactionbar1").vw.setHeight((int)(scale*(48d)));
}
//BA.debugLine="pnlmain.Top = acactionbar1.Top + acactionbar1.H"[mbd01/General script]
views.get("pnlmain").vw.setTop((int)((views.get("acactionbar1").vw.getTop())+(views.get("acactionbar1").vw.getHeight())));
//BA.debugLine="pnlmain.H = 100%y - (acactionbar1.Top+acactionbar1.H)"[mbd01/General script]
views.get("pnlmain").vw.setHeight((int)((height*1.0)-((views.get("acactionbar1").vw.getTop())+(views.get("acactionbar1").vw.getHeight()))));
//BA.debugLine="acfbsend1.L = pnlmain.D - (96dip)"[mbd01/General script]
views.get("acfbsend1").vw.setLeft((int)((views.get("pnlmain").vw.getWidth())-((scale*96d))));
//BA.debugLine="acfbsend1.D = 96dip"[mbd01/General script]
views.get("acfbsend1").vw.setWidth((int)((scale*96d)));
//BA.debugLine="acfbsend1.Top = 0"[mbd01/General script]
views.get("acfbsend1").vw.setTop((int)(0d));
//BA.debugLine="acfbsend1.H = 66dip"[mbd01/General script]
views.get("acfbsend1").vw.setHeight((int)(scale*(66d)));
//BA.debugLine="wvmain.Top = acfbsend1.H"[mbd01/General script]
views.get("wvmain").vw.setTop((int)(views.get("acfbsend1").vw.getHeight()));
//BA.debugLine="wvmain.L = 0"[mbd01/General script]
views.get("wvmain").vw.setLeft((int)(0d));
//BA.debugLine="wvmain.D = pnlmain.D"[mbd01/General script]
views.get("wvmain").vw.setWidth((int)(views.get("pnlmain").vw.getWidth()));
//BA.debugLine="wvmain.H = pnlmain.H -acfbsend1.H - 50dip"[mbd01/General script]
views.get("wvmain").vw.setHeight((int)(views.get("pnlmain").vw.getHeight()-views.get("acfbsend1").vw.getHeight()-(scale*50d)));
//BA.debugLine="acedmsg1.L = 3dip"[mbd01/General script]
views.get("acedmsg1").vw.setLeft((int)(scale*(3d)));
//BA.debugLine="acedmsg1.H = acfbsend1.H"[mbd01/General script]
views.get("acedmsg1").vw.setHeight((int)(views.get("acfbsend1").vw.getHeight()));
//BA.debugLine="acedmsg1.Top = 0"[mbd01/General script]
views.get("acedmsg1").vw.setTop((int)(0d));
//BA.debugLine="acedmsg1.D = pnlmain.D - 96dip - 3dip"[mbd01/General script]
views.get("acedmsg1").vw.setWidth((int)(views.get("pnlmain").vw.getWidth()-(scale*96d)-(scale*3d)));
}
}
