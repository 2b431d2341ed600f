package androidx.databinding;

/**
 * DataBindingUtil's static initializer does "new androidx.databinding.DataBinderMapperImpl()".
 * The data binding compiler generates this class into the app; without it DataBindingUtil
 * fails with NoClassDefFoundError. This hand-written one registers the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private is enough because DataBindingUtil creates this class from the same package.
   */
  DataBinderMapperImpl() {
    addMapper(new com.talvevo.fairytale.DataBinderMapperImpl());
  }
}
