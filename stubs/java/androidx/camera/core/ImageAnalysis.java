// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core is not served by any registry): its
// Builder builds a use case object, the one call CameraUseCaseFactory makes.
package androidx.camera.core;

public class ImageAnalysis {
    public static class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
