/*
 * Creates a Supplier from the SourceRequest passed in.
 */
package app.oaid.api;

import app.request.SourceRequest;

public interface SupplierFactory {
    Supplier create(SourceRequest request);
}
