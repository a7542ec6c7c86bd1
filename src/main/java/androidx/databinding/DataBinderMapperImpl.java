// In the place of the class the data binding toolchain generates for the app: the mappers of the
// app's layouts, which DataBindingUtil asks for a layout's binding.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new app.core.AppDataBinderMapper());
    }
}
