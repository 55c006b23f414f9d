package android.databinding;

/**
 * Written by hand for the data-binding compiler's output: DataBindingUtil news up this mapper, which
 * adds the app's mapper and, through its dependencies, the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvimex.robot.household.DataBinderMapperImpl());
  }
}
