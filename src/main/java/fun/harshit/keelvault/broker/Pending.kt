package `fun`.harshit.keelvault.broker

import `fun`.harshit.keelvault.data.Candidate

/** What awaits the user's decision (in-memory only). */
class Pending(val req: BrokerRequest, val candidates: List<Candidate>, val state: PState = PState.PENDING) {
    /**
     * Returns a new instance sharing req and candidates. This one is never mutated.
     */
    fun with(s: PState) = Pending(req, candidates, s)
}
