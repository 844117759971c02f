/*
 * Couples a contract entity, or the network error that replaced it, with the banner type. Both
 * constructors take the type, so it is present on failures too, and setBannerType can change it
 * afterwards.
 */
package com.ixridor.sdk.network.network;

import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.ContractEntity;

/**
 * Contract answer with the kind of banner it was read as.
 */
public class ContractResponse extends NetworkResponse<ContractEntity> {
    private AdformEnum.BannerType bannerType;

    public ContractResponse(ContractEntity entity, AdformEnum.BannerType bannerType) {
        super(entity);
        this.bannerType = bannerType;
    }

    public ContractResponse(NetworkError error, AdformEnum.BannerType bannerType) {
        super(error);
        this.bannerType = bannerType;
    }

    public AdformEnum.BannerType getBannerType() {
        return bannerType;
    }

    public void setBannerType(AdformEnum.BannerType bannerType) {
        this.bannerType = bannerType;
    }
}
