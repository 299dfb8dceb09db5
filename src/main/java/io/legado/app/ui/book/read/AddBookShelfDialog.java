package io.legado.app.ui.book.read;

/**
 * Class with no fields or methods declared.
 */
public class AddBookShelfDialog {
}
