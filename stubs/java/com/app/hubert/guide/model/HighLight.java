// Stand-in for NewbieGuide's (com.github.huburt-Hu:NewbieGuide, JitPack only, not served by any
// registry) highlight shape: the one shape the app's guides ask for.
package com.app.hubert.guide.model;

public class HighLight {

    public enum Shape {
        RECTANGLE, ROUND_RECTANGLE
    }
}
