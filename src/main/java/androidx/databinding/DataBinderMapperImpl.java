/*
 * Registers this app package's mapper with the merged mapper it extends.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kz.pelvevo.railway.DataBinderMapperImpl());
  }
}
