/*
 * Makes pnlend01 and lblend01 span the full parent width from x 0, then pins the label's top at 0
 * and makes it 20dip shorter than the panel.
 */
package com.welrolia.b4a.layout.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_end01 {

	/**
	 * The label height reads the panel height left by scaleAll, since the script never sets it; a
	 * 400 px panel with scale 2 gives 400 - 40 = 360 px.
	 */
	public static void LS_general(final BA ba, final View activity, final LayoutValues parentValues, final Map additionalValues, final Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height, final float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);


//BA.debugLine="pnlend01.Left = 0"[end01/General script]
views.get("pnlend01").vw.setLeft((int)(0d));
//BA.debugLine="pnlend01.Width = 100%x - pnlend01.Left"[end01/General script]
views.get("pnlend01").vw.setWidth((int)((width*1.0)-(0d)));
//BA.debugLine="lblend01.Left = 0"[end01/General script]
views.get("lblend01").vw.setLeft((int)(0d));
//BA.debugLine="lblend01.Width = pnlend01.Width"[end01/General script]
views.get("lblend01").vw.setWidth((int)((width*1.0)-(0d)));
//BA.debugLine="lblend01.Top = 0"[end01/General script]
views.get("lblend01").vw.setTop((int)(0d));
//BA.debugLine="lblend01.Height = pnlend01.Height - 20dip - lblend01.Top"[end01/General script]
views.get("lblend01").vw.setHeight((int)((views.get("pnlend01").vw.getHeight())-(scale*20d)-(0d)));
}
}
