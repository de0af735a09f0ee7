package reflection

import kotlin.reflect.KClass

/** Returns [value] typed as [T], throwing [ClassCastException] when it is not an instance of [kClass]. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> cast(kClass: KClass<T>, value: Any?): T = if (kClass.isInstance(value)) value as T else throw ClassCastException("Value cannot be cast to ${kClass.qualifiedName}")
