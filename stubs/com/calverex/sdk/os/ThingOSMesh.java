// Stand-in for the device SDK's ThingOSMesh (outside code, members as the app calls them).
package com.calverex.sdk.os;

public class ThingOSMesh {
    /** Reads what a mesh category supports; the stand-in knows no category that supports pre-control. */
    public static class MeshDataAnalysis {
        public boolean supportPreControl(String category) {
            return false;
        }
    }

    private static final MeshDataAnalysis ANALYSIS = new MeshDataAnalysis();

    public static MeshDataAnalysis getMeshDataAnalysis() {
        return ANALYSIS;
    }
}
