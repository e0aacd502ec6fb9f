package app.usecases

import com.example.domain.models.PersonData
import com.example.domain.repositories.Repository
import javax.inject.Inject

/**
 * Who is calling: the cached record if it has data, else the server's answer.
 */
class GetInfoByPhoneUseCase @Inject constructor(private val repository: Repository){
    /**
     * isIncoming goes to the repository as its forFullCollect flag; the result is never null.
     */
    suspend fun execute(phone: String, isIncoming: Boolean): PersonData {
        return repository.getPhoneData(phone, isIncoming)
    }
}
