package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from (the data-binding compiler writes this class for each app):
 * it hands every layout to the app module's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fi.melrivia.areena.DataBinderMapperImpl());
    }
}
