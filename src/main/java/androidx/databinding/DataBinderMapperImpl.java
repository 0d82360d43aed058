/*
 * Hands binding lookups to the app module's generated mapper, which the constructor adds to the
 * merged mapper's list of mappers to consult.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads (the data binding compiler normally generates it):
 * the app module's mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solmerel.memories.DataBinderMapperImpl());
    }
}
