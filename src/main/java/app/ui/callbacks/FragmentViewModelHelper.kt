package app.ui.callbacks

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

object FragmentViewModelHelper {
    // Checks the arguments under the parameter names given by the caller before resolving the class.
    @JvmStatic
    fun kotlinClassOf(fragment: Fragment?, tag: String, factory: Function0<*>?, factoryName: String, clazz: Class<*>): KClass<*> {
        Intrinsics.checkNotNullParameter(fragment, tag)
        Intrinsics.checkNotNullParameter(factory, factoryName)
        // The fragment and factory are only null-checked, never used to build the result.
        return clazz.kotlin
    }
}
