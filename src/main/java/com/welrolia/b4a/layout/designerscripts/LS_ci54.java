/*
 * Scales every anchorInfo entry at rate 0.3. It then sets a panel to 2% to 98% of Width and its
 * label to 2% to 94%, so the label ends 4% of Width short of the panel.
 */
package com.welrolia.b4a.layout.designerscripts;

import java.util.Map;

public class LS_ci54 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View views, anywheresoftware.b4a.keywords.LayoutValues _lv,java.util.Map designerProperties, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchorInfo, int Width, int Height, float Scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchorInfo);
     anchorInfo.get("pnlci54").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("pnlci54").vw.setWidth((int)((0.98d * Width) - 0.02d * Width));
     // With Width 1000 the label gets left 20 and width 920.
     anchorInfo.get("lblci54").vw.setLeft((int)((0.02d * Width)));
     anchorInfo.get("lblci54").vw.setWidth((int)((0.94d * Width) - 0.02d * Width));
}
}
