package androidx.databinding;

/** Root mapper that DataBindingUtil loads by name; it delegates to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.vansale.DataBinderMapperImpl());
  }
}
