/*
 * Binds the dialog_add_to_bookshelf2 layout, with a RelativeLayout root and four children found by
 * id, to final fields. Both inflate overloads inflate that layout and hand the result to bind,
 * which looks up each child in field order. bind builds the binding only when all four are
 * present; otherwise it throws an exception naming the absent id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class DialogAddToBookshelf2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any view class under the line id is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOkk;

    @NonNull
    public final TextView tvTitle;

    private DialogAddToBookshelf2Binding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull TextView tvCancel, @NonNull TextView tvOkk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line = line;
        this.tvCancel = tvCancel;
        this.tvOkk = tvOkk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddToBookshelf2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddToBookshelf2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, as in the other bindings; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_add_to_bookshelf2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddToBookshelf2Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_okk;
            TextView tvOkk = ViewBindings.findChildViewById(rootView, id);
            if (tvOkk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Here the root is cast only after all four lookups, so a root that is not a
            // RelativeLayout is noticed only once every child has been found.
            return new DialogAddToBookshelf2Binding((RelativeLayout) rootView, line, tvCancel,
                    tvOkk, tvTitle);
        }
        // For example, if tv_okk is absent, id still holds R.id.tv_okk from its last assignment,
        // and that id's name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
