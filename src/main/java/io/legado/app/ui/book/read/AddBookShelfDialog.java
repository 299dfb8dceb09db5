package io.legado.app.ui.book.read;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import io.legado.app.databinding.DialogAddToBookshelf2Binding;

/**
 * Asks, when the reader is left, whether the book goes on the shelf. Either answer closes the
 * dialog and then runs its action.
 */
public class AddBookShelfDialog extends Dialog {

    public AddBookShelfDialog(Context context, Runnable onAdd, Runnable onCancel) {
        super(context);
        DialogAddToBookshelf2Binding binding = DialogAddToBookshelf2Binding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvTitle.setText("喜欢这本书就加入书架吧");
        binding.tvCancel.setText("暂不加入");
        binding.tvOkk.setText("加入书架");
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            onCancel.run();
        });
        binding.tvOkk.setOnClickListener(v -> {
            dismiss();
            onAdd.run();
        });
    }
}
