/*
 * Models a parsed bridge request as a fill, a save with credentials, or a rejection with its
 * reason.
 */
package `fun`.harshit.keelvault.bridge

import `fun`.harshit.keelvault.data.Origin

/** A parsed bridge request. */
sealed interface BridgeReq {
    class Fill(val origin: Origin) : BridgeReq
    class Save(val origin: Origin, val username: String, val password: String) : BridgeReq {
        /**
         * Only the origin is shown here, so the username and password stay out of string output.
         */
        override fun toString(): String = "Save($origin)"
    }
    class Bad(val why: String) : BridgeReq
}
