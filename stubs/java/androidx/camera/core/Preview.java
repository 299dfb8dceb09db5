// Stand-in for CameraX's Preview (androidx.camera:camera-core is not served by any registry): its
// Builder builds a use case object, the one call CameraUseCaseFactory makes.
package androidx.camera.core;

public class Preview {
    public static class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
