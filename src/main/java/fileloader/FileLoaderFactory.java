package fileloader;

import androidx.annotation.NonNull;

import java.io.File;

import load.LoadData;

import loader.ModelLoader;
import loader.RewardUtils;

public class FileLoaderFactory implements ModelLoader<File, File> {

    @Override
    public boolean handles(@NonNull File file, @NonNull RewardUtils options) {
        // Accepts every file, whatever the options are.
        return true;
    }

    @Override
    public LoadData<File> buildLoadData(@NonNull File file, int width, int height, @NonNull RewardUtils options) {
        // Width, height and options are ignored; the file is passed through as is.
        return new FileResource(file);
    }
}
