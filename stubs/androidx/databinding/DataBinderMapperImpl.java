// Stand-in for androidx.databinding (not served, normally generated per app): the app's root mapper.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the app's own mapper plus, through its dependencies, the base
 * adapters mapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pellavio.android.DataBinderMapperImpl());
  }
}
