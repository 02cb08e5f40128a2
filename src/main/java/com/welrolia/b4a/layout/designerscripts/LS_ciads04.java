/*
 * Gives pnlciads04 and pnlads the full parent width from x 0 and makes both labels span 2% to 98%
 * of it; no top or height is set, so the vertical geometry is whatever the scaling call produced.
 */
package com.welrolia.b4a.layout.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ciads04 {

	/**
	 * pnlads width is computed from width again instead of being read back from pnlciads04, so
	 * both panels get identical values; width 1000 puts each label 20 px in and makes it 960 px
	 * wide.
	 */
	public static void LS_general(final BA ba, final View activity, final LayoutValues parentValues, final Map additionalValues, final Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height, final float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);


//BA.debugLine="pnlciads04.Left = 0"[ciads04/General script]
views.get("pnlciads04").vw.setLeft((int)(0d));
//BA.debugLine="pnlciads04.Width = 100%x - pnlciads04.Left"[ciads04/General script]
views.get("pnlciads04").vw.setWidth((int)((width*1.0)-(0d)));
//BA.debugLine="pnlads.Left = 0"[ciads04/General script]
views.get("pnlads").vw.setLeft((int)(0d));
//BA.debugLine="pnlads.Width = pnlciads04.Width"[ciads04/General script]
views.get("pnlads").vw.setWidth((int)((width*1.0)-(0d)));
//BA.debugLine="lblciadsa.Left = 2%x"[ciads04/General script]
views.get("lblciadsa").vw.setLeft((int)((width*0.02d)));
//BA.debugLine="lblciadsa.Width = 98%x - lblciadsa.Left"[ciads04/General script]
views.get("lblciadsa").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
//BA.debugLine="lblciadsb.Left = 2%x"[ciads04/General script]
views.get("lblciadsb").vw.setLeft((int)((width*0.02d)));
//BA.debugLine="lblciadsb.Width = 98%x - lblciadsb.Left"[ciads04/General script]
views.get("lblciadsb").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
}
}
