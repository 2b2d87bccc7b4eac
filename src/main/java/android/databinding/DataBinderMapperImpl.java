/*
 * The constructor adds the app module's mapper once; every later lookup goes through the merged
 * mapper's list of added mappers.
 */
package android.databinding;

/**
 * The app's entry mapper, which DataBindingUtil uses. It starts from the app module's mapper;
 * adding that one also adds the library mappers it lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new tech.quatabex.blackhawk.DataBinderMapperImpl());
  }
}
