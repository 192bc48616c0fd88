package androidx.databinding;

/** Generated per app by the data binding compiler; this app has no binding adapter providers. */
public interface DataBindingComponent {}
