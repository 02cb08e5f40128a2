/*
 * Sets pnlciwarning1 with a 2% margin on each side and gives lblciwarning the same left and width,
 * recomputed from width instead of read from the panel.
 */
package com.welrolia.b4a.layout.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ciwarning1 {

	/**
	 * With width 720 both views get left (int)14.4 = 14 and width (int)(705.6 - 14.4) = 691; their
	 * tops and heights stay as the scaling call set them.
	 */
	public static void LS_general(final BA ba, final View activity, final LayoutValues parentValues, final Map additionalValues, final Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height, final float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);


//BA.debugLine="pnlciwarning1.Left = 2%x"[ciwarning1/General script]
views.get("pnlciwarning1").vw.setLeft((int)((width*0.02d)));
//BA.debugLine="pnlciwarning1.Width = 98%x - pnlciwarning1.Left"[ciwarning1/General script]
views.get("pnlciwarning1").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
//BA.debugLine="lblciwarning.Left = pnlciwarning1.Left"[ciwarning1/General script]
views.get("lblciwarning").vw.setLeft((int)((width*0.02d)));
//BA.debugLine="lblciwarning.Width = pnlciwarning1.Width"[ciwarning1/General script]
views.get("lblciwarning").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
}
}
