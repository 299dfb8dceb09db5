package app.function;

import java.io.IOException;

/**
 * Receives an exception (or any value) and may itself throw an IOException.
 */
public interface ExceptionConsumer<T> {
    void accept(T t) throws IOException;
}
