package flows

interface ValueCollector {
    suspend fun emit(value: Any?)
}
