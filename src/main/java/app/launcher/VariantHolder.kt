package app.launcher

/** One variant picker sheet being filled: the sheet ([builder]) and the picker that fills it ([action]). */
class VariantHolder(
    @JvmField val builder: DialogScope,
    @JvmField val action: FetchVariantsBlock,
)
