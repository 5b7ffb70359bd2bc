package `fun`.harshit.keelvault.bridge

/**
 * Update is a plain class without value equality; match on the type with `is`.
 */
sealed interface SaveDecision {
    /** No entry for this username at a matching host. */
    data object New : SaveDecision
    /** Entry exists with the same password. */
    data object Unchanged : SaveDecision
    /** Same user, new password: [id] is the entry to update. */
    class Update(val id: String) : SaveDecision
}
