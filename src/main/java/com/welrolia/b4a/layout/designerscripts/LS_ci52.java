/*
 * Scales every anchorInfo entry at rate 0.3, then lays out a panel at 2% to 98% of Width and eight
 * labels as columns. Each label's left edge and width come from two fractions of Width, so the
 * columns keep their proportions at any Width.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci52 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci52").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci52").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     // The columns run a 0–10%, h 10–13% and b 14–45%. Then c through f take 10% steps from 45% to
     // 85%, and g runs from 85% to 98%. In screen order, h sits between a and b.
     anchorInfo.get("lblci52a").vw.setLeft((int)((0d * Width)));
     anchorInfo.get("lblci52a").vw.setWidth((int)((0.1d * Width) - 0d * Width));
     anchorInfo.get("lblci52h").vw.setLeft((int)((0.1d * Width)));
     anchorInfo.get("lblci52h").vw.setWidth((int)((0.13d * Width) - 0.1d * Width));
     // A 1% gap is left between lblci52h and lblci52b. With Width 1000, h spans 100..130 and b
     // starts at 140 with width 310.
     anchorInfo.get("lblci52b").vw.setLeft((int)((0.14d * Width)));
     anchorInfo.get("lblci52b").vw.setWidth((int)((0.45d * Width) - 0.14d * Width));
     anchorInfo.get("lblci52c").vw.setLeft((int)((0.45d * Width)));
     anchorInfo.get("lblci52c").vw.setWidth((int)((0.55d * Width) - 0.45d * Width));
     anchorInfo.get("lblci52d").vw.setLeft((int)((0.55d * Width)));
     anchorInfo.get("lblci52d").vw.setWidth((int)((0.65d * Width) - 0.55d * Width));
     anchorInfo.get("lblci52e").vw.setLeft((int)((0.65d * Width)));
     anchorInfo.get("lblci52e").vw.setWidth((int)((0.75d * Width) - 0.65d * Width));
     anchorInfo.get("lblci52f").vw.setLeft((int)((0.75d * Width)));
     anchorInfo.get("lblci52f").vw.setWidth((int)((0.85d * Width) - 0.75d * Width));
     anchorInfo.get("lblci52g").vw.setLeft((int)((0.85d * Width)));
     anchorInfo.get("lblci52g").vw.setWidth((int)((0.98d * Width) - 0.85d * Width));
}
}
