package app.request;

/**
 * A request a Supplier loads and a SupplierFactory builds suppliers for; its callers read no
 * members of it.
 */
public class SourceRequest {
}
