/*
 * Inflates CommentScrollBinding into itself once at construction and fills it through setBook.
 * getBinding hands the same binding to callers that need its other views.
 */
package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import io.legado.app.databinding.CommentScrollBinding;

/**
 * The book's first page in the reader: cover, name, author, status, words and brief.
 */
public class CommentView extends FrameLayout {
    private final CommentScrollBinding binding;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the inflated layout inside this view.
        binding = CommentScrollBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** status 1 is a finished book; words are shown in units of ten thousand. */
    public void setBook(String name, String author, String brief, String cover, int status, int words) {
        binding.fistTitle.setText(name);
        binding.fistAuthor.setText(author);
        binding.firstBriefTv.setText(brief);
        // Any status but 1, including 0, shows the ongoing label.
        binding.readingBookStatus.setText(status == 1 ? "完结" : "连载");
        // Integer division: 125000 words show 12, and anything under 10000 shows 0.
        binding.readingFontTv.setText(String.valueOf(words / 10000));
        binding.readingFontUnitTv.setText("万字");
        // With no cover, the image view keeps whatever it showed before.
        if (cover != null && !cover.isEmpty()) {
            Glide.with(binding.fistImageview).load(cover).into(binding.fistImageview);
        }
    }

    public CommentScrollBinding getBinding() {
        return binding;
    }
}
