package flows

interface ValueFlow {
    suspend fun awaitResult(collector: ValueCollector)
}
