// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler (not
// used here) would generate: the merged mapper DataBindingUtil asks for every layout.
package androidx.databinding;

/**
 * Adds the app's mapper, com.selrevik.video.DataBinderMapperImpl (with the mappers it depends on).
 * It is named by package and loaded on first use, so this class builds whether or not the app's
 * mapper is in the build yet.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.selrevik.video");
    }
}
