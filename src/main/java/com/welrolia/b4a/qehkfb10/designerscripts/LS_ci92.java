/*
 * Auto-scales all views, then sets horizontal geometry for a panel and seven labels in two groups
 * that each span 2% to 98% of width: a and b split at 80%, while c through g are divided at 12%,
 * 50%, 60% and 80%.
 */
package com.welrolia.b4a.qehkfb10.designerscripts;

import android.view.View;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_ci92 {

	public LS_ci92() {
	}

	public static void LS_general(anywheresoftware.b4a.BA ba, View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map locals, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(props);
		props.get("pnlci92").vw.setLeft((int)(width * 0.010d));
		props.get("pnlci92").vw.setWidth((int)((width * 0.970d) - (width * 0.010d)));
		props.get("lblci92a").vw.setLeft((int)(width * 0.020d));
		props.get("lblci92a").vw.setWidth((int)((width * 0.800d) - (width * 0.020d)));
		// Labels b and g both start at 80% of width, so they line up in the same column.
		props.get("lblci92b").vw.setLeft((int)(width * 0.800d));
		props.get("lblci92b").vw.setWidth((int)((width * 0.980d) - (width * 0.800d)));
		props.get("lblci92c").vw.setLeft((int)(width * 0.020d));
		props.get("lblci92c").vw.setWidth((int)((width * 0.120d) - (width * 0.020d)));
		props.get("lblci92d").vw.setLeft((int)(width * 0.120d));
		props.get("lblci92d").vw.setWidth((int)((width * 0.500d) - (width * 0.120d)));
		props.get("lblci92e").vw.setLeft((int)(width * 0.500d));
		// With width 1000, the second group spans 20-120, 120-500, 500-600, 600-800 and 800-980.
		props.get("lblci92e").vw.setWidth((int)((width * 0.600d) - (width * 0.500d)));
		props.get("lblci92f").vw.setLeft((int)(width * 0.600d));
		props.get("lblci92f").vw.setWidth((int)((width * 0.800d) - (width * 0.600d)));
		props.get("lblci92g").vw.setLeft((int)(width * 0.800d));
		props.get("lblci92g").vw.setWidth((int)((width * 0.980d) - (width * 0.800d)));

	}

}
