package com.ixridor.sdk.network.headerbidding;

import com.ixridor.sdk.network.controllers.CoreParameterController;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.utils.AdSize;

/**
 * Plain holder read directly by BidLoader. The constructor is package-private, so instances come
 * from Builder.
 */
public class BidRequest {
    AdformEnum.PlacementType placementType;
    CoreParameterController coreParameterController;

    BidRequest(CoreParameterController coreParameterController, AdformEnum.PlacementType placementType) {
        this.coreParameterController = coreParameterController;
        this.placementType = placementType;
    }

    public static class Builder {
        /**
         * Each Builder owns one controller, and build hands over that same instance. Setters
         * called after build also change requests already built.
         */
        protected CoreParameterController coreParameterController = new CoreParameterController();
        /**
         * INLINE is used unless setPlacementType is called.
         */
        protected AdformEnum.PlacementType placementType = AdformEnum.PlacementType.INLINE;

        /**
         * Set master tag id
         *
         * @param masterTagId id for master tag
         * @return Builder instance, to continue configuration
         */
        public Builder setMasterTag(int masterTagId) {
            coreParameterController.setMasterTagId(masterTagId);
            return this;
        }

        /**
         * Set ad size parameter
         *
         * @param size parameter from {@link AdSize} that you used for your ad view
         * @return Builder instance, to continue configuration
         */
        public Builder setAdSize(AdSize size) {
            coreParameterController.setAdSize(size);
            return this;
        }

        /**
         * Set ad supported sizes parameter. You can use this method if you want to load multiple sizes
         *
         * @param adSupportedSizes array of {@link AdSize} that describe what sizes you want to load in ads
         * @return Builder instance, to continue configuration
         */
        public Builder setSupportedSizes(AdSize... adSupportedSizes) {
            coreParameterController.setSupportedAdSizes(adSupportedSizes);
            return this;
        }

        /**
         * Enable additional dimensions for header bidding.
         *
         * @param additionalDimensions enable or disabled additional dimensions
         * @return Builder instance, to continue configuration
         */
        public Builder setEnableAdditionalDimensions(boolean additionalDimensions) {
            coreParameterController.setEnableAdditionalDimensions(additionalDimensions);
            return this;
        }

        /**
         * Timeout value in milliseconds after which an active bid request is cancelled
         *
         * @param timeoutInMillis time interval
         * @return Builder instance, to continue configuration
         */
        public Builder setBidTimeOut(int timeoutInMillis) {
            // A value of zero or less means BidLoader schedules no timeout.
            coreParameterController.setRequestTimeOut(timeoutInMillis);
            return this;
        }

        /**
         * Build instance of BidRequest
         * Throws {@link IllegalStateException} if master tag is not set
         *
         * @return created BidRequest instance
         */
        public BidRequest build() {
            // -1 is read as "no master tag set". Any other id, including 0, passes.
            if (coreParameterController.getMasterTagId() == -1) {
                throw new IllegalStateException("Master tag is not set");
            }

            return new BidRequest(coreParameterController, placementType);
        }

        /**
         * Set {@link AdformEnum.PlacementType} to describe your placement state
         *
         * @param placementType placement type
         * @return Builder instance, to continue configuration
         */
        public Builder setPlacementType(AdformEnum.PlacementType placementType) {
            // VIDEO is accepted here, but the BidLoader constructor rejects it.
            this.placementType = placementType;
            return this;
        }
    }
}
