/*
 * Parse outcome: a request, or a reason with the id if known.
 */
package `fun`.harshit.keelvault.broker

sealed class Parsed {
    class Ok(val req: BrokerRequest) : Parsed()
    class Bad(val requestId: String?, val reason: String) : Parsed()
}
