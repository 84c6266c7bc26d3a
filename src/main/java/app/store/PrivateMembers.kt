@file:JvmName("PrivateMembers")

package app.store

/**
 * Reaches library members that are private, for the library lambdas merged into [ConfigHandler]:
 * in the library those lambdas sit inside the class and read the member directly, and no public
 * member gives the same value.
 */
fun field(owner: Any, name: String): Any? {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val found = type.declaredFields.firstOrNull { it.name == name }
        if (found != null) return found.apply { isAccessible = true }.get(owner)
        type = type.superclass
    }
    throw NoSuchFieldException(name)
}

/** Calls [owner]'s private method [name] that takes [args] (of their classes, primitives boxed). */
fun call(owner: Any, name: String, vararg args: Any?): Any? =
    owner.javaClass.declaredMethods.first { method ->
        method.name == name && method.parameterCount == args.size && method.parameterTypes.indices.all { i ->
            args[i] == null || method.parameterTypes[i].kotlin.javaObjectType.isInstance(args[i])
        }
    }.apply { isAccessible = true }.invoke(owner, *args)

/** A new instance of the library's class [className] (a private lambda class), from [args]. */
fun create(className: String, vararg args: Any?): Any =
    Class.forName(className).declaredConstructors.first { it.parameterCount == args.size }
        .apply { isAccessible = true }.newInstance(*args)
