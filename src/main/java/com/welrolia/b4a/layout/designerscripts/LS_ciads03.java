/*
 * Stretches pnlciads03 and pnlads across the full parent width from x 0, and insets lblciadsa and
 * lblciadsb to run from 2% to 98% of that width; only horizontal positions change, so every top
 * and height stays as the scaling step leaves it.
 */
package com.welrolia.b4a.layout.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ciads03 {

	/**
	 * For width 720 the labels get left (int)14.4 = 14 and width (int)(705.6 - 14.4) = 691, with
	 * the cast truncating each result.
	 */
	public static void LS_general(final BA ba, final View activity, final LayoutValues parentValues, final Map additionalValues, final Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, final int width, final int height, final float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3);
		// Called ahead of the setters so that their values are the last ones written.
		LayoutBuilder.scaleAll(views);


//BA.debugLine="pnlciads03.Left = 0"[ciads03/General script]
views.get("pnlciads03").vw.setLeft((int)(0d));
//BA.debugLine="pnlciads03.Width = 100%x - pnlciads03.Left"[ciads03/General script]
views.get("pnlciads03").vw.setWidth((int)((width*1.0)-(0d)));
//BA.debugLine="pnlads.Left = 0"[ciads03/General script]
views.get("pnlads").vw.setLeft((int)(0d));
//BA.debugLine="pnlads.Width = pnlciads03.Width"[ciads03/General script]
views.get("pnlads").vw.setWidth((int)((width*1.0)-(0d)));
//BA.debugLine="lblciadsa.Left = 2%x"[ciads03/General script]
views.get("lblciadsa").vw.setLeft((int)((width*0.02d)));
//BA.debugLine="lblciadsa.Width = 98%x - lblciadsa.Left"[ciads03/General script]
views.get("lblciadsa").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
//BA.debugLine="lblciadsb.Left = 2%x"[ciads03/General script]
views.get("lblciadsb").vw.setLeft((int)((width*0.02d)));
//BA.debugLine="lblciadsb.Width = 98%x - lblciadsb.Left"[ciads03/General script]
views.get("lblciadsb").vw.setWidth((int)((width*0.98d)-(width*0.02d)));
}
}
