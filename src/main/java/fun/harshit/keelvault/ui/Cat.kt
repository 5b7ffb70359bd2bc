package `fun`.harshit.keelvault.ui

/** Categories the entry list can be filtered by. */
enum class Cat(val label: String) { All("All"), Logins("Logins"), Sessions("Sessions"), Jarvis("Jarvis") }
