/*
 * Turns caller-configured CameraX builders into an image-analysis use case, a camera selector and
 * a preview. Each method only calls build() on the builder it receives, so all settings must be
 * applied to the builder first.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

/**
 * 由各自的 Builder 创建相机运行时所需的对象：图像分析用例、摄像头选择器和预览用例。
 */
public class CameraUseCaseFactory {
	public CameraUseCaseFactory()
	{
	}

	@NonNull
	public ImageAnalysis createImageAnalysis(@NonNull ImageAnalysis.Builder builder)
	{
		return builder.build();
	}

	@NonNull
	public CameraSelector createCameraSelector(@NonNull CameraSelector.Builder builder)
	{
		return builder.build();
	}

	@NonNull
	public Preview createPreview(@NonNull Preview.Builder builder)
	{
		return builder.build();
	}
}
